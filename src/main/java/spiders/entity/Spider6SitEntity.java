/*
 * Registers a tameable mob's entity type, attaches a client renderer with one fixed texture, and
 * defines the mob's static box model. initElements builds the type and stores it in the static
 * entity field. CustomEntity's packet constructor, the renderer registration and func_90011_a all
 * read that field, so initElements must run before any of them. Each interaction with the mob
 * branches on the held item, the logical side and the tame state, then hands the mob's position
 * and world to SitToWalk6Procedure.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk6Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider6SitEntity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs, so anything reading it earlier gets null.
	 */
	public static EntityType entity = null;
	public Spider6SitEntity(SpidersRebornModElements instance) {
		super(instance, 27);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Both constructors are supplied: the type factory for normal spawning and the client
		// factory for spawn packets. The same "spider_6_sit" id is given to func_206830_a and
		// setRegistryName, so a rename must change both.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.5f, 0.5f)
				.func_206830_a("spider_6_sit").setRegistryName("spider_6_sit");
		// The supplier reads the static field when it is called, not when it is added, so it
		// returns the built type as long as it runs after this assignment.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelSited(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("spiders_reborn:textures/bb.png");
					}
				});
	}

	public static class CustomEntity extends TameableEntity {
		/**
		 * The client builds the mob through this constructor from the spawn packet, and it relies
		 * on the static type already being set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// The Forge spawning packet is what routes client-side creation through
			// setCustomClientFactory and the packet constructor above.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// These goals are added after the superclass goals. In the goal selector a lower
			// number means higher priority, so wandering outranks looking around and swimming.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Returns false for any distance.
			return false;
		}

		@Override
		public net.minecraft.util.SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is looked up in the Forge registry by name on each call, so the result is
			// whatever that name maps to at the time.
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public net.minecraft.util.SoundEvent func_184615_bR() {
			return (net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS
					.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage is refused when func_76364_f is an arrow or potion entity, or when the source
			// is one of four shared DamageSource constants. Those four are matched by reference,
			// so a separately built source of the same kind still reaches super.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			// Every branch below reassigns this except one: on the server, a tamed mob whose
			// func_152114_e check fails for this player leaves it true.
			boolean retval = true;
			{
				Item item = itemstack.func_77973_b();
				// Spawn eggs are tested first, so they go to super whatever the side or tame
				// state.
				if ((itemstack.func_77973_b()) instanceof SpawnEggItem) {
					retval = super.func_184645_a(sourceentity, hand);
				} else if (this.field_70170_p.field_72995_K) {
					// The client only predicts the outcome and changes nothing. It reports true if
					// the mob is tamed and the player passes func_152114_e, or if the held item
					// passes func_70877_b.
					retval = (this.func_70909_n() && func_152114_e(sourceentity)) || this.func_70877_b(itemstack);
				} else {
					if (this.func_70909_n()) {
						if (func_152114_e(sourceentity)) {
							// Both heal paths need an item accepted by func_70877_b and
							// func_110143_aJ below func_110138_aP. The first heals by the item's
							// func_219967_s value when func_219971_r holds; the second heals a
							// fixed 4. Because func_70877_b accepts only one item, that item's
							// func_219971_r decides which path runs.
							if (item.func_219971_r() && this.func_70877_b(itemstack)
									&& this.func_110143_aJ() < this.func_110138_aP()) {
								this.func_175505_a(sourceentity, itemstack);
								this.func_70691_i((float) item.func_219967_s().func_221466_a());
								retval = true;
							} else if (this.func_70877_b(itemstack)
									&& this.func_110143_aJ() < this.func_110138_aP()) {
								this.func_175505_a(sourceentity, itemstack);
								this.func_70691_i(4);
								retval = true;
							} else {
								retval = super.func_184645_a(sourceentity, hand);
							}
						}
					} else if (this.func_70877_b(itemstack)) {
						this.func_175505_a(sourceentity, itemstack);
						// nextInt(3) returns 0, 1 or 2, so the roll succeeds one time in three.
						// Because && short-circuits, the Forge tame event fires only after a
						// successful roll. Taming happens only if that event returns false, and
						// status byte 7 is broadcast; otherwise byte 6 is.
						if (this.field_70146_Z.nextInt(3) == 0
								&& !net.minecraftforge.event.ForgeEventFactory.onAnimalTame(this, sourceentity)) {
							this.func_193101_c(sourceentity);
							this.field_70170_p.func_72960_a(this, (byte) 7);
						} else {
							this.field_70170_p.func_72960_a(this, (byte) 6);
						}
						this.func_110163_bv();
						retval = true;
					} else {
						retval = super.func_184645_a(sourceentity, hand);
						// func_110163_bv is called only when the superclass reports the
						// interaction as handled.
						if (retval)
							func_110163_bv();
					}
				}
			}
			{
				// This block runs after every branch and on both sides, spawn-egg use included.
				// The map keys must match the names SitToWalk6Procedure reads.
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				// This local shadows the static entity field, so inside this block "entity" means
				// this mob, not the type.
				Entity entity = this;
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				SitToWalk6Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the base attributes exist. The first three are set only if
			// present. field_111264_e is registered when missing, so the final unguarded call
			// cannot get null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Creates a new instance of the registered type in this mob's world, whatever ageable
			// is passed. The cast assumes the static type produces CustomEntity.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
			return retval;
		}

		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			// A one-item stack is built only to get its item for comparison. The match ignores
			// count and NBT, and only this one Items constant passes; a null stack returns false.
			if (new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	public static class ModelSited extends EntityModel<Entity> {
		/**
		 * There are thirteen parts: eleven are drawn directly, and skere_r1 and ekhere_r1 are
		 * drawn through their parents.
		 */
		private final ModelRenderer Miercoles;
		private final ModelRenderer Diciembre;
		private final ModelRenderer Viernes;
		private final ModelRenderer Martes;
		private final ModelRenderer Enero;
		private final ModelRenderer skere;
		private final ModelRenderer skere_r1;
		private final ModelRenderer ekhere;
		private final ModelRenderer ekhere_r1;
		private final ModelRenderer lunes;
		private final ModelRenderer Domingo;
		private final ModelRenderer epkere;
		private final ModelRenderer Sabado;

		public ModelSited() {
			// Sets the texture dimensions that every func_78784_a offset below is measured
			// against.
			field_78090_t = 64;
			field_78089_u = 32;

			Miercoles = new ModelRenderer(this);
			// Eight parts use this same 2x4x2 box at pivot height 20. They differ only in x/z
			// pivot and texture offset.
			Miercoles.func_78793_a(4.2f, 20.0f, -2.53f);
			Miercoles.func_78784_a(25, 19).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			Diciembre = new ModelRenderer(this);
			Diciembre.func_78793_a(-2.83f, 20.0f, 2.77f);
			Diciembre.func_78784_a(5, 4).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			Viernes = new ModelRenderer(this);
			Viernes.func_78793_a(3.67f, 20.0f, 2.7f);
			Viernes.func_78784_a(20, 4).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			Martes = new ModelRenderer(this);
			Martes.func_78793_a(3.23f, 20.0f, -5.1f);
			Martes.func_78784_a(20, 26).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			Enero = new ModelRenderer(this);
			Enero.func_78793_a(-3.5f, 20.0f, 0.0f);
			Enero.func_78784_a(0, 12).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			skere = new ModelRenderer(this);
			skere.func_78793_a(-1.0f, 18.0f, -6.0f);

			skere_r1 = new ModelRenderer(this);
			// The child pivot (1, 6, 6) added to the parent's (-1, 18, -6) gives (0, 24, 0). The
			// box corner (-1, -6, -6) undoes that offset, so only the tilt of -0.1745 rad (about
			// -10 degrees) about x moves the box.
			skere_r1.func_78793_a(1.0f, 6.0f, 6.0f);
			skere.func_78792_a(skere_r1);
			setRotationAngle(skere_r1, -0.1745f, 0.0f, 0.0f);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0f, -6.0f, -6.0f, 5.0f, 4.0f, 3.0f, 0.0f, false);

			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67f, 20.0f, -2.93f);

			ekhere_r1 = new ModelRenderer(this);
			// As with skere_r1, the offsets sum to (0, 24, 0), and the box is tilted by -0.2182
			// rad, about -12.5 degrees.
			ekhere_r1.func_78793_a(1.67f, 4.0f, 2.93f);
			ekhere.func_78792_a(ekhere_r1);
			setRotationAngle(ekhere_r1, -0.2182f, 0.0f, 0.0f);
			ekhere_r1.func_78784_a(38, 16).func_228303_a_(-1.67f, -4.0f, -2.93f, 6.0f, 2.0f, 6.0f, 0.0f, false);

			lunes = new ModelRenderer(this);
			lunes.func_78793_a(4.2f, 20.0f, 0.0f);
			lunes.func_78784_a(25, 12).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			Domingo = new ModelRenderer(this);
			Domingo.func_78793_a(-3.5f, 20.0f, -2.5f);
			Domingo.func_78784_a(0, 19).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);

			epkere = new ModelRenderer(this);
			epkere.func_78793_a(-1.0f, 17.0f, 2.0f);
			epkere.func_78784_a(40, 3).func_228303_a_(0.0f, 0.0f, 0.0f, 5.0f, 5.0f, 5.0f, 0.0f, false);

			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37f, 20.0f, -4.83f);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {

		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
				float red, float green, float blue, float alpha) {
			// Only top-level parts are listed; a new top-level part must also be added here or it
			// will not be drawn.
			Miercoles.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Diciembre.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Viernes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Martes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Enero.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			skere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			ekhere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lunes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Domingo.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			epkere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Sabado.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * The angles are written straight into the part's three rotation fields and take effect
		 * when it renders.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
