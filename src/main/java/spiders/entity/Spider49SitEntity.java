/*
 * Registers a small tameable monster entity with the id spider_49_sit, together with its client
 * renderer, box model and texture. The constructor puts this element on the mod event bus, and
 * initElements builds the EntityType into the static entity field. CustomEntity's network
 * constructor and its child factory both read that field, so initElements must run before any
 * instance is made. CustomEntity holds the behaviour: goals, attributes, damage filtering, and a
 * right-click handler that feeds or tames and then always runs SitToWalk49Procedure. ModelSited is
 * a fixed, unanimated model that the renderer draws with one texture.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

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
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk49Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider49SitEntity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements runs; the renderer registration and both CustomEntity paths
	 * that read it depend on that order.
	 */
	public static EntityType entity = null;

	public Spider49SitEntity(SpidersRebornModElements instance) {
		super(instance, 242);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Uses the same constructor reference for server creation and for the client spawn packet,
		// with a tracking range of 128, an update interval of 3 and a 0.5 by 0.5 hitbox; the
		// string id and the registry name must stay identical.
		entity = (EntityType) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new)
				.func_220320_c().func_220321_a(0.5F, 0.5F).func_206830_a("spider_49_sit").setRegistryName("spider_49_sit");
		// The supplier reads entity when it is called rather than now, so the list always sees the
		// built type.
		elements.entities.add((Supplier<EntityType<?>>) () -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Only top-level model parts are rendered, and 0.5f is the shadow size; the anonymous
		// MobRenderer returns one texture path for every instance.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelSited(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("spiders_reborn:textures/uuu.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side spawn path: the packet's data is ignored and the static type is used, so
			// this fails if initElements has not run.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Clears field_70728_aV, passes false to func_94061_f and calls func_110163_bv, so
			// every new instance starts with these settings before goals or interaction run.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Calls super first so the inherited goals stay registered; the three goals below are
			// added after them with priorities 1 to 3.
			super.func_184651_r();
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
			// Returns false regardless of the distance argument.
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Both sounds are looked up by id in the Forge sound registry on each call rather than
			// cached.
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		// Immune to arrows, potions and several environmental damage sources
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Each rejected case returns false before super is reached, so no damage is applied;
			// every other source falls through to the inherited handling.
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
			boolean retval = true;
			Item item = itemstack.func_77973_b();

			// A held spawn egg always goes to the inherited handler first, before the side check
			// below.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// The client cannot see the outcome, so it predicts success when func_70909_n and
				// func_152114_e both hold, or when the held stack passes func_70877_b.
				retval = func_70909_n() && func_152114_e(sourceentity) || func_70877_b(itemstack);
			} else {
				// A non-owner interacting with a func_70909_n entity matches none of the inner
				// branches, so retval stays at its initial true.
				if (func_70909_n()) {
					if (func_152114_e(sourceentity)) {
						// Only when health is below maximum: an item that reports food data heals
						// by its own value, for example 4 points for a value of 4.
						if (item.func_219971_r() && func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = true;
						} else if (func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) 4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else {
					if (func_70877_b(itemstack)) {
						this.func_175505_a(sourceentity, itemstack);
						// nextInt(3) == 0 gives a one-in-three chance, and the Forge tame event
						// can still veto it; byte 7 is sent on success and byte 6 on failure or
						// veto.
						if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
							this.func_193101_c(sourceentity);
							this.field_70170_p.func_72960_a(this, (byte) 7);
						} else {
							this.field_70170_p.func_72960_a(this, (byte) 6);
						}
						// The item is consumed and func_110163_bv is called whether or not taming
						// succeeded.
						func_110163_bv();
						retval = true;
					} else {
						retval = super.func_184645_a(sourceentity, hand);
						if (retval) {
							func_110163_bv();
						}
					}
				}
			}
			// Runs after every branch above, on both sides and whatever retval is, so the
			// procedure sees each interaction.
			double x = func_226277_ct_();
			double y = func_226278_cu_();
			double z = func_226281_cx_();
			Entity entity = this;
			{
				// The procedure reads these keys by name, so renaming any of them breaks the
				// lookup.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", this.field_70170_p);
				SitToWalk49Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each existing attribute is given a new base value: 0.3, 5 and 0; a missing one is
			// skipped silently.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// This attribute is added when absent, because the next line dereferences it without a
			// null check.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Creates a fresh instance of the same static type in this entity's world; no state is
			// copied from either parent.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
			return retval;
		}

		public boolean func_70877_b(ItemStack stack) {
			// A null stack returns false instead of throwing.
			if (stack == null)
				return false;
			// The one-item stack is built only to read its item, so a stack of any size holding
			// that item matches.
			if (new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}

	}

	/**
	 * The field names label parts of the box model; only the positions and sizes set below matter.
	 */
	public static class ModelSited extends EntityModel<Entity> {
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
			// Texture atlas of 64 by 32; each func_78784_a offset picks a region of it.
			field_78090_t = 64;
			field_78089_u = 32;

			Miercoles = new ModelRenderer(this);
			// Every leg-sized 2x4x2 box has its pivot at y 20, so it spans y 20 to 24.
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
			// The child pivot is relative to the parent, so it sits at model point (0, 24, 0); the
			// box offset (-1, -6, -6) puts its corner back at the parent pivot (-1, 18, -6), and
			// the tilt of -0.1745 rad, about 10 degrees, turns it around the lower point.
			skere_r1.func_78793_a(1.0f, 6.0f, 6.0f);
			skere.func_78792_a(skere_r1);
			setRotationAngle(skere_r1, -0.1745f, 0.0f, 0.0f);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0f, -6.0f, -6.0f, 5.0f, 4.0f, 3.0f, 0.0f, false);

			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67f, 20.0f, -2.93f);

			ekhere_r1 = new ModelRenderer(this);
			// The same pattern as skere_r1: the pivot lands at (0, 24, 0), the box corner at the
			// parent pivot, and the tilt is -0.2182 rad, about 12.5 degrees.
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
			// The only 5x5x5 box; it is placed directly with no rotated child.
			epkere.func_78784_a(40, 3).func_228303_a_(0.0f, 0.0f, 0.0f, 5.0f, 5.0f, 5.0f, 0.0f, false);

			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37f, 20.0f, -4.83f);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0f, 0.0f, 0.0f, 2.0f, 4.0f, 2.0f, 0.0f, false);
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			// The colour and alpha arguments are not passed on, so every part draws with default
			// tint; the two child parts are not listed because they are drawn through skere and
			// ekhere.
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
		 * Replaces all three rotation angles, in radians, instead of adding to them.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
